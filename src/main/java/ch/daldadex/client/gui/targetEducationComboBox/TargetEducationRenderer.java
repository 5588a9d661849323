/*
 * Turns target educations into display text for the combo box. An entry with ID "-1" is shown as a
 * single blank, other entries as the translation of their name, and anything else as a blank.
 * Search uses the name key.
 */
package ch.daldadex.client.gui.targetEducationComboBox;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Targeteducation;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Color;

import org.apache.log4j.Priority;

/**
 * RendererClass from the TargetEducationComboBox. Convert XSOS to String.
 */
public class TargetEducationRenderer extends XSOSComboRenderer{

    /**
     * A single space rather than an empty string, so the entry still shows as a blank item in the
     * list.
     */
    private final String EMPTY_LABEL_STRING = " ";

    public TargetEducationRenderer(){
        setOpaque(true);
        setForeground(Color.BLACK);
    }

    @Override
    public String getString(XSOS<?> xsos){
        if(xsos instanceof Targeteducation){
            Targeteducation targeteducation = (Targeteducation) xsos;
            // Entries with ID "-1" serve as the empty choice and are shown blank; a null ID would
            // throw here, outside the try.
            if(targeteducation.getID().equals("-1")){
                return EMPTY_LABEL_STRING;
            }else {
                try {
                    return LangLoader.getTranslation(targeteducation.getName());
                }catch(NullPointerException exc){
                    DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),"Objekt war null im Renderer, deshalb wurde ein leerer String eingefügt.", exc);
                    return EMPTY_LABEL_STRING;
                }
            }
        }else{
            return EMPTY_LABEL_STRING;
        }
    }

    @Override
    public String[] getSearchKeys(){
        String[] sorters = new String[1];
        sorters[0] = "name";
        return sorters;
    }
}
