package ch.daldadex.client.panel.stammdaten.gruppe.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

/**
 * Die GruppeValidationException-Klasse leitet sich von XSOSValidationException ab und dient zum Gruppe spezifischen Werfen einer Exception bei einer fehlschlagenen Validierung. Sie
 * unterscheidet sich in keiner Weise von einer XSOSValidationException, muss aber für die Gruppe spezifisch geworfen werden, damit in den Gruppe-spezifischen Exception-Catch-Bloecken die
 * entsprechenden Gruppe-Validierungskorrekturen durchgeführt werden können.
 * 
 */
public class GruppeValidationException extends XSOSValidationException {

}
