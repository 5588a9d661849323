/*
 * Orders terms by key, or by value when built with false, comparing letters case-insensitively. At
 * the first position where they differ only in case, the uppercase letter goes first, and a string
 * that is a prefix of the other goes first.
 */
package ch.daldadex.server.gui.panel.language;

import java.util.Comparator;

public class LanguageSorter implements Comparator<LanguageTerm>
{
	private boolean	key;
	
	public LanguageSorter()
	{
		this(true);
	}
	
	public LanguageSorter(boolean key)
	{
		this.key = key;
	}
	
	public int compare(LanguageTerm language1, LanguageTerm language2)
	{
		String s1 = "", s2 = "";
		
		try
		{
			if(key)
			{
				s1 = language1.getKey();
				s2 = language2.getKey();
			}
			else
			{
				s1 = language1.getValue();
				s2 = language2.getValue();
			}
		}
		catch(Exception mstEsc)
        {
        }
		
		int		ml	= Math.min(s1.length(), s2.length());

		for(int i=0; i<ml; i++)
		{
			char	c1 = s1.charAt(i);
			char	c2 = s2.charAt(i);
			
			int	r = Character.toUpperCase(c1) - Character.toUpperCase(c2);
			
			if(r != 0)
				return r;

			boolean	c1u = Character.isUpperCase(c1);
			boolean	c2u = Character.isUpperCase(c2);

			// E.g. Abc sorts before abc, and ab before abc through the length difference.
			if(c1u != c2u)
				return c1u ? -1 : 1;
		}

		return s1.length() - s2.length();
	}
}
