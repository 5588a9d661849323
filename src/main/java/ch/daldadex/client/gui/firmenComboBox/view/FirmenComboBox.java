/*
 * Combo box listing the companies and branches of the shared base data as a tree. The first loaded
 * company is the root, followed depth-first by its subcompanies, and each company's branches come
 * after all of its subcompany subtrees. The constructor loads the entries, orders them through
 * createSortedTreeList and buildTreeSortedList, and installs a FirmenComboBoxModel with a
 * FirmenComboBoxRenderer that indents each row by the level set here. markAsInvalidField only
 * toggles the renderer's invalid background.
 */
package ch.daldadex.client.gui.firmenComboBox.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.firmenComboBox.model.FirmaOrFiliale;
import ch.daldadex.client.gui.firmenComboBox.model.FirmenComboBoxModel;
import ch.daldadex.client.gui.firmenComboBox.renderer.FirmenComboBoxRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

public class FirmenComboBox extends JComboBox<FirmaOrFiliale>
{

  /**
   * Kept as a field so markAsInvalidField can reach the renderer after construction.
   */
  private FirmenComboBoxRenderer firmenComboBoxRenderer;

  public FirmenComboBox(MainFrame mainFrame)
  {
    Vector<FirmaOrFiliale> firmenAndFilialenFromBaseData = loadFirmenFilialenFromBaseData();
    FirmenComboBoxModel comboBoxModel = new FirmenComboBoxModel();
    // Without entries the model stays empty; createSortedTreeList reads element 0 and so needs at
    // least one entry.
    if (firmenAndFilialenFromBaseData.size() > 0)
    {
      ArrayList<FirmaOrFiliale> treeSortedList = createSortedTreeList(firmenAndFilialenFromBaseData);
      comboBoxModel.setDataList(treeSortedList);
    }


    firmenComboBoxRenderer = new FirmenComboBoxRenderer();
    setModel(comboBoxModel);
    setRenderer(firmenComboBoxRenderer);

  }

  /**
   * @return alle Firmen und Filialen aus den BasisData
   */
  private Vector<FirmaOrFiliale> loadFirmenFilialenFromBaseData()
  {
    // Companies are added before branches, because createSortedTreeList treats element 0 as the
    // tree root and checks whether it is a company.
    Vector<FirmaOrFiliale> allCompaniesandFilialen = new Vector<>();
    // alle Firmen laden.
    try
    {
      // Companies and branches have separate try blocks, so a failed company lookup is logged and
      // the branches are still loaded, and vice versa.
      Company companyFromBaseData = (Company) BasisData.getInstance().getBasisData("COMPANY");
      Vector<Company> companyVec = companyFromBaseData.getObjects();
      if (companyVec.size() > 0)
      {
        for (Company c : companyVec)
        {
          FirmaOrFiliale company = new FirmaOrFiliale(c);
          allCompaniesandFilialen.add(company);
        }
      }
      else if (companyVec.size() == 0 && companyVec != null)
      {
        FirmaOrFiliale company = new FirmaOrFiliale(companyFromBaseData);
        allCompaniesandFilialen.add(company);
      }
    }
    catch (Exception exc)
    {
      DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Abfragen der Firmen von den BasisData", exc);
    }

    // alle Filialen laden.
    try
    {
      Filiale filialeFromBaseData = (Filiale) BasisData.getInstance().getBasisData("FILIALE");
      Vector<Filiale> filialeVec = filialeFromBaseData.getObjects();
      if (filialeVec.size() > 0)
      {
        for (Filiale c : filialeVec)
        {
          FirmaOrFiliale filiale = new FirmaOrFiliale(c);
          allCompaniesandFilialen.add(filiale);
        }
      }
      else if (filialeVec.size() == 0 && filialeVec != null)
      {
        FirmaOrFiliale filiale = new FirmaOrFiliale(filialeFromBaseData);
        allCompaniesandFilialen.add(filiale);
      }

    }
    catch (Exception exc)
    {
      DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Abfragen der Filialen von den BasisData", exc);
    }
    return allCompaniesandFilialen;
  }

  public FirmaOrFiliale getSelectedFirmaOrFiliale()
  {
    return (FirmaOrFiliale) getModel().getSelectedItem();
  }

  /**
   * Sets the model directly instead of going through JComboBox.setSelectedItem, so the model alone
   * decides what ends up selected. As JComboBox.setSelectedItem does, it then tells the item
   * listeners of a changed selection and the action listeners of the choice.
   */
  @Override
  public void setSelectedItem(Object item)
  {
    dataModel.setSelectedItem(item);
    // A null reminder makes the first selection always count as a change; the comparison uses what
    // the model actually selected, which can differ from the item passed in.
    if (selectedItemReminder == null || !selectedItemReminder.equals(dataModel.getSelectedItem()))
      selectedItemChanged();
    // The action event fires even when the selection did not change.
    fireActionEvent();
    revalidate();
    repaint();
  }

  private ArrayList<FirmaOrFiliale> createSortedTreeList(Vector<FirmaOrFiliale> companyFilialeList)
  {
    ArrayList<FirmaOrFiliale> sortedCompanyFilialeList = new ArrayList<FirmaOrFiliale>();
    // If element 0 is not a company, no companies were loaded, so the branches are returned in
    // load order with the levels their constructor gave them.
    FirmaOrFiliale firstFirmaOrFiliale = companyFilialeList.get(0);
    if (firstFirmaOrFiliale.getCompany() == null)
      return new ArrayList<FirmaOrFiliale>(companyFilialeList);

    // The root entry keeps the level its constructor set; buildTreeSortedList assigns levels from
    // 1 upward to everything below it.
    sortedCompanyFilialeList.add(firstFirmaOrFiliale);

    ArrayList<Company> companyList = new ArrayList<Company>();
    ArrayList<Filiale> filialeList = new ArrayList<Filiale>();

    // Companies and branches are split so each recursion level can scan them separately for
    // children of its root.
    for (FirmaOrFiliale firmaOrFiliale : companyFilialeList)
    {
      if (firmaOrFiliale.getCompany() != null)
        companyList.add(firmaOrFiliale.getCompany());
      else
      {
        filialeList.add(firmaOrFiliale.getFiliale());
      }
    }

    // Each recursion records the level it assigns under its root ID.
    Map<Integer, Integer> levelPerRootId = new HashMap<>();
    ArrayList<FirmaOrFiliale> treeSortedList = buildTreeSortedList(companyList, filialeList, sortedCompanyFilialeList, 0,
        levelPerRootId);
    return treeSortedList;
  }

  /**
   * Appends the children of the list's last element, which is always a company, recursing into
   * each child company. Example: root ID 1, company A (ID 2, parent 1), company B (ID 3, parent
   * 2), branch F (parent 1) gives root, A at level 1, B at level 2, F at level 1. Entries not
   * reachable from the root are not added.
   */
  private ArrayList<FirmaOrFiliale> buildTreeSortedList(ArrayList<Company> companyList, ArrayList<Filiale> filialeList,
      ArrayList<FirmaOrFiliale> sortedCompanyFilialeList, int level, Map<Integer, Integer> levelPerRootId)
  {

    // hole den id des letzten Elements
    int rootId = Integer.parseInt(
        sortedCompanyFilialeList.get(sortedCompanyFilialeList.size() - 1).getCompany().getID());
    level++;
    levelPerRootId.put(rootId, level);
    for (Company tempCompany : companyList)
    {
      int tempIdCompany;
      // An empty parent ID becomes -1, which matches only a root whose ID is -1.
      if (!tempCompany.getIdcompany().isEmpty())
        tempIdCompany = Integer.parseInt(tempCompany.getIdcompany());
      else
        tempIdCompany = -1;
      // After the add, this company is the last element, so the recursive call uses it as the root
      // and its subtree directly follows it.
      if (tempIdCompany == rootId)
      {
        FirmaOrFiliale firmaOrFiliale = new FirmaOrFiliale(tempCompany, level);
        sortedCompanyFilialeList.add(firmaOrFiliale);
        // rekursiver Aufruf fuer die Unterfirmen
        buildTreeSortedList(companyList, filialeList, sortedCompanyFilialeList, level, levelPerRootId);
      }
    }
    // Branches are scanned only after every subcompany subtree, so they appear below those
    // subtrees at the same level as the subcompanies.
    for (Filiale tempFiliale : filialeList)
    {
      int tempIdCompany = tempFiliale.getIdcompany();
      if (tempIdCompany == rootId)
      {
        FirmaOrFiliale firmaOrFiliale = new FirmaOrFiliale(tempFiliale, level);
        sortedCompanyFilialeList.add(firmaOrFiliale);

      }
    }

    return sortedCompanyFilialeList;
  }

  /**
   * The new flag shows on the next paint, which repaint requests.
   */
  public void markAsInvalidField(boolean isInvalid)
  {
    firmenComboBoxRenderer.setIsInvalidField(isInvalid);
    repaint();
    revalidate();
  }

}
