/*
 * UI caption strings for requirement, competence and domain headings, gathered as constants of one
 * interface.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten;

/**
 * Alle verwendeten Konstanten zentralisiert
 *
 */
public interface ICHConstants 
{	
	public final static String I_CH_ANFORDERUNG="I-CH Anforderungen";
	public final static String I_ZH_ANFORDERUNG="I-CH Anforderungen";
	public final static String KOMPETENZ="Kompetenz";
	public final static String DOMAIN="Domäne";	
}
