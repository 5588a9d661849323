/*
 * Extends DefaultListModel with bulk adding, removing and sorting. Sorting is done by copying the
 * elements out, clearing the model and re-adding them in comparator order. Null arguments are
 * rejected with IllegalArgumentException.
 */
package ch.daldadex.together.gui.dndDoubleJList.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

import javax.swing.DefaultListModel;

public class DnDDoubleJListModel<T> extends DefaultListModel<T>
{
	public void addData(List<T> allDataToAdd)
	{
		if (allDataToAdd == null)
		{
			throw new IllegalArgumentException(
					"Parameter allDataToAdd darf nicht null sein.");
		}

		for (T data : allDataToAdd)
		{
			addElement(data);
		}
	}

	/**
	 * All elements, old and new, are copied out, sorted, and re-added through the one-argument
	 * addData, so the whole model ends up in comparator order.
	 */
	public void addData(List<T> allDataToAdd, Comparator<T> comparatorToSort)
	{
		if (allDataToAdd == null)
		{
			throw new IllegalArgumentException(
					"Parameter allDataToAdd darf nicht null sein.");
		}

		if (comparatorToSort == null)
		{
			throw new IllegalArgumentException(
					"Parameter comparatorToSort darf nicht null sein.");
		}

		for (T data : allDataToAdd)
		{
			addElement(data);
		}

		// Sortieren
		List<T> allDataSorted = getElements();
		Collections.sort(allDataSorted, comparatorToSort);
		clear();
		addData(allDataSorted);
	}

	/**
	 * removeElement drops only the first equal occurrence of each item, and items not found are
	 * ignored.
	 */
	public void removeData(List<T> allDataToRemove)
	{
		if (allDataToRemove == null)
		{
			throw new IllegalArgumentException(
					"Parameter allDataToRemove darf nicht null sein.");
		}

		for (T data : allDataToRemove)
		{
			removeElement(data);
		}
	}

	public void removeData(List<T> allDataToRemove,
			Comparator<T> comparatorToSort)
	{
		if (allDataToRemove == null)
		{
			throw new IllegalArgumentException(
					"Parameter allDataToAdd darf nicht null sein.");
		}

		if (comparatorToSort == null)
		{
			throw new IllegalArgumentException(
					"Parameter comparatorToSort darf nicht null sein.");
		}

		// Sortieren
		Collections.sort(allDataToRemove, comparatorToSort);
		for (T data : allDataToRemove)
		{
			removeElement(data);
		}
	}

	/**
	 * The result is a snapshot in model order, so changing the returned list does not change the
	 * model.
	 */
	public List<T> getElements()
	{
		List<T> allElements = new ArrayList<T>();
		for (Enumeration<T> elementsEnum = elements(); elementsEnum
				.hasMoreElements();)
		{
			allElements.add(elementsEnum.nextElement());
		}
		return allElements;
	}

	/**
	 * The model is cleared and then refilled through addData with the comparator, which appends
	 * the items and sorts the full contents.
	 */
	public void sort(Comparator<T> comparatorToSort)
	{
		List<T> allElements = getElements();
		this.clear();
		addData(allElements,comparatorToSort);
	}
}
