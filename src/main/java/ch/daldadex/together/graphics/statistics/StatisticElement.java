package ch.daldadex.together.graphics.statistics;

import java.awt.Color;

/**
 * One bar of a {@link BarChart}: its title, value and colour.
 */
public class StatisticElement {

    private final String title;
    private final int value;
    private final Color color;

    public StatisticElement(String title, int value, Color color) {
        this.title = title;
        this.value = value;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public Color getColor() {
        return color;
    }
}
