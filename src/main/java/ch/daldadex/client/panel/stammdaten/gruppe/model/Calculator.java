/*
 * Computes the sum of two ints multiplied by the first.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.model;

public class Calculator {

	public static int calcNumbers(int number1,int number2){
		// For 2 and 3: (2+3)*2 = 10.
		return (number1+number2)*number1;
	}

}
