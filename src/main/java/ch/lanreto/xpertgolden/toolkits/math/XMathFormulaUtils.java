package ch.lanreto.xpertgolden.toolkits.math;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class XMathFormulaUtils {

	private static final String ZERO = "0";

	private static final String FIRST_PRIORITY_GROUP_REGEX = "\\({1}[^()]*\\){1}";

	public static final String SIMPLE_MATH_FORMULA_PATTERN_WITH_DOT_IS_DECIMAL_SYMBOL =
			"[-+]?(([0-9]*\\.?[0-9]+)|[a]{1})([\\/\\+\\-\\*]{1}([-+]?([0-9]*\\.?[0-9]+)|[-+]?[a]{1}))*";

	public static final String SIMPLE_MATH_FORMULA_PATTERN_WITH_COMMA_IS_DECIMAL_SYMBOL =
			"[-+]?(([0-9]*,?[0-9]+)|[a]{1})([\\/\\+\\-\\*]{1}([-+]?([0-9]*,?[0-9]+)|[-+]?[a]{1}))*";

	public static final String VALID_MATH_VARIABLE = "a";

	private static final Pattern FIRST_PRIORITY_GROUP_PATTERN = Pattern
			.compile(FIRST_PRIORITY_GROUP_REGEX);

	/**
	 * Checks if math formula is valid.
	 * The math formula could be any valid math formula which has format {a[operator][a][operator]a[...]}.
	 * It also works with bracket (). The math formula could be any combination of brackets and of {a[operator][a][operator]a[...]}
	 * As sample: a/2, a/a/3, a-(a*a), a+(a/(a*(a-2)))"
	 *
	 * @param formula
	 * @return the math formula is valid or not
	 */
	public static boolean isValidMathFormula(String formula, String decimalSymbol) {
		if (Objects.isNull(formula)) {
			return false;
		}

		String sourceFormula = formula.replaceAll(" ", "");
		formula = formula.replaceAll(" ", "");

        // Each match is an innermost bracket group (no brackets inside it); it is checked as a
        // simple formula and then replaced by the variable "a".
        Matcher matcher = FIRST_PRIORITY_GROUP_PATTERN.matcher(sourceFormula);
        while (matcher.find()) {
            String matchedString = matcher.group();
            if (!isValidSimpleMathFormula(matchedString, decimalSymbol)) {
				return false;
			}
            // replace swaps every occurrence of the same group text, not just this match.
            sourceFormula = sourceFormula.replace(matchedString, VALID_MATH_VARIABLE);
        }

		// If nothing was replaced, no bracket group is left and the remaining text must be a flat
		// formula. Otherwise recurse until outer groups have collapsed too, e.g. a+(a/(a*2))
		// becomes a+(a/a), then a+a.
		if (sourceFormula.equalsIgnoreCase(formula)) {
            return isValidSimpleMathFormula(sourceFormula, decimalSymbol);
        }
		return isValidMathFormula(sourceFormula, decimalSymbol);
	}

	/**
	 * Checks if math formula is valid.
	 * The math formula has format a[operator][a][operator]a[...].
	 *
	 * @param formula
	 * @return the math formula is valid or not
	 */
	private static boolean isValidSimpleMathFormula(String formula, String decimalSymbol) {
		if (formula.startsWith("(") && formula.endsWith(")")) {
			formula = removeOpenCloseBracket(formula);
		}

		// Any symbol other than "." selects the comma pattern.
		if(".".equalsIgnoreCase(decimalSymbol)) {
			return formula.matches(SIMPLE_MATH_FORMULA_PATTERN_WITH_DOT_IS_DECIMAL_SYMBOL);
		} else {
			return formula.matches(SIMPLE_MATH_FORMULA_PATTERN_WITH_COMMA_IS_DECIMAL_SYMBOL);
		}
	}

	private static String removeOpenCloseBracket(String formula) {
        // Only the outermost pair is stripped; the caller passes groups that contain no inner
        // brackets.
        return formula.substring(1, formula.length() - 1);
    }

    public static String calculate(String formula, String decimalPlace)
	{
	    // Validation always uses "." as the decimal symbol, since the expression is evaluated as
	    // JavaScript.
	    if (!isValidMathFormula(formula, ".") || Objects.isNull(decimalPlace) || !decimalPlace.trim().matches("[0-9]+"))
	    {
	    	throw new IllegalArgumentException("The argument for calculating is not correct.");
	    }
	    decimalPlace = decimalPlace.trim();
	    ScriptEngineManager mgr = new ScriptEngineManager();
	    // getEngineByName returns null when no JavaScript engine is available on the runtime, and
	    // eval would then throw a NullPointerException.
	    ScriptEngine engine = mgr.getEngineByName("JavaScript");
	    // Builds "(formula).toFixed(n)", e.g. "(a/2)" with n=2 gives "((a/2)).toFixed(2)", which
	    // returns a string rounded to n places.
	    String expression = new StringBuilder("(").append(formula).append(")").append(".toFixed").append("(").append(decimalPlace).append(")").toString();
	    try
	    {
			return engine.eval(expression).toString();
	    }
	    catch (ScriptException e)
	    {
	    	throw new IllegalArgumentException("The argument for calculating is not correct.");
		}
	}
}
