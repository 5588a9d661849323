/*
 * Describes one of six numbered levels, each with a display name and a background colour. The
 * level number drives everything: getColorFromICHModul maps it to a fixed colour, getAllLevels
 * builds the full list from 6 down to 1, and equals compares only that number. Modules reach a
 * level through their modul type, which is read as the level number.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.beans;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

public class Level implements Serializable {
	/**
	 * Level numbers run from 1 to 6, the same numbering that getColorFromICHModul and getAllLevels
	 * use.
	 */
	public static final int FIRST_YEAR= 1;
	public static final int SECOND_YEAR = 2;
	public static final int THIRD_YEAR = 3;
	public static final int FOURTH_YEAR = 4;
	public static final int JOB_LEVEL = 5;
	public static final int COLLEGE_LEVEL = 6;
	
	
	private int levelNumber;
	private String name;
	private Color levelColor;
	
	/**
	 * Picks the colour from the number, so a number outside 1 to 6 stores a null colour.
	 */
	public Level(int levelNumber, String name) {
		this(levelNumber, name, getColorFromICHModul(levelNumber));
	}


	public Level(int levelNumber, String name, Color levelColor) {
		super();
		this.levelNumber = levelNumber;
		this.name = name;
		this.levelColor = levelColor;
	}
	
	
	/**
	 * The list is ordered from level 6 down to 1, so index 6 - n holds level n; for example, level
	 * 4 sits at index 2.
	 */
	public static Vector<Level> getAllLevels(){
		Vector<Level> allLevels = new Vector<Level>();
		allLevels.add(new Level(6, "Niveau 6 - Eidg. Diplom", getColorFromICHModul(6)));
		allLevels.add(new Level(5, "Niveau 5 - Eidg. Fachausweis", getColorFromICHModul(5)));
		allLevels.add(new Level(4, "Niveau 4 - Eidg. Fähigkeitszeugnis", getColorFromICHModul(4)));
		allLevels.add(new Level(3, "Niveau 3 - Eidg. Fähigkeitszeugnis", getColorFromICHModul(3)));
		allLevels.add(new Level(2, "Niveau 2 - Eidg. Fähigkeitszeugnis", getColorFromICHModul(2)));
		allLevels.add(new Level(1, "Niveau 1 - Eidg. Fähigkeitszeugnis", getColorFromICHModul(1)));
		return allLevels;
	}
	
	/**
	 * Returns null for any number outside 1 to 6.
	 */
	public static Color getColorFromICHModul(int levelNumber) {
		if(levelNumber == 1) return Color.WHITE;
		else if(levelNumber == 2)  return new Color(255, 255, 204);
		else if(levelNumber == 3) return new Color(255, 255, 154);
		else if(levelNumber == 4) return new Color(255, 208, 161);
		else if(levelNumber == 5) return new Color(204, 255, 255);
		else if(levelNumber == 6) return new Color(179, 217, 255);
		else return null;
	}
	
	/**
	 * Reads the module's modul type as its level number.
	 */
	public static Color getColorFromICHModul(ICHModul module) {
		return getColorFromICHModul(module.getModulType());
	}

	public Color getLevelColor() {
		return levelColor;
	}

	public void setLevelColor(Color levelColor) {
		this.levelColor = levelColor;
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	public void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Two levels are equal when their numbers match, even if their names or colours differ;
	 * anything that is not a Level falls back to Object.equals.
	 */
	public boolean equals(Object obj) {
		if(obj instanceof Level) {
			Level other = (Level) obj;
			return levelNumber == other.getLevelNumber();
		} else {
			return super.equals(obj);
		}
		
	}
	
	/**
	 * For example, "Niveau 4 - Eidg. Fähigkeitszeugnis [4]".
	 */
	public String toString() {
		return name + " [" + levelNumber + "]";
	}
	
}
