package ch.lanreto.xpertgolden.toolkits.math;

import java.math.BigDecimal;

public class XMathUtils {
	
	/**
	* Return random number between min and max included
	* 
	*/
	public static Long random(int min, int max) {
    	// Both bounds are inclusive: min=1, max=6 gives range 6 and results 1..6. max < min or an
    	// int overflow of the range gives a wrong range.
    	int range = max - min + 1;
    	return (long) (Math.random() * range) + min;
	}
	
	/**
	* Return precise sum of two Double numbers
	* 
	*/
	public static double preciseSum(double firstDouble, double secondDouble) {
		// BigDecimal.valueOf uses the shortest decimal form of each double, so 0.1 + 0.2 gives
		// 0.3, not 0.30000000000000004.
		return BigDecimal.valueOf(firstDouble).add(BigDecimal.valueOf(secondDouble)).doubleValue();
	}
}
