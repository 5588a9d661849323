package ch.daldadex.client.panel.stammdaten.gruppe.validation;

import ch.daldadex.together.net.exception.XSOSValidationException;

/**
 * Die GruppenmitgliedValidationException-Klasse leitet sich von XSOSValidationException ab und dient zum Gruppenmitglied spezifischen Werfen einer Exception bei einer fehlschlagenen
 * Validierung. Sie unterscheidet sich in keiner Weise von einer XSOSValidationException, muss aber für das Gruppenmitglied spezifisch geworfen werden, damit in den Gruppenmitglied-spezifischen
 * Exception-Catch-Bloecken die entsprechenden Validierungskorrekturen durchgeführt werden können.
 * 
 */
public class GruppenmitgliedValidationException extends XSOSValidationException {
}
