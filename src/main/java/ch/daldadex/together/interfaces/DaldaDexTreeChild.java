package ch.daldadex.together.interfaces;

/**
 * A node of a tree model (competences, processes) that knows its children.
 */
public interface DaldaDexTreeChild {

    String getDisplayName();

    DaldaDexTreeChild getChild(int index);

    int getChildCount();

    int getIndexOfChild(Object child);

    boolean isLeaf();
}
