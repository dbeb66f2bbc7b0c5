/*
 * Evaluates a keyword search string against a list of text values. The string is split into tokens
 * and reordered from infix to postfix, with "+" as the only operator. The postfix tokens are then
 * evaluated on a stack of booleans, where each keyword becomes whether any value contains it,
 * ignoring case. Results left on the stack are ORed, so "a+b c" means (a and b) or c.
 */
package ch.lanreto.xpertgolden.toolkits.string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.Stack;

import org.apache.commons.lang3.StringUtils;

public class XSearchUtils {	
	
	private static final String SPACE_REGEX = "\\s+";
	private static final String PLUS_OPERATOR_REGEX = "\\+";	
	private static final String PLUS_OPERATOR = "+";
	/**
	 * Identity values for the two reductions: false for OR, so an empty stack yields false; true
	 * for AND, so a lone operand before "+" stays unchanged.
	 */
	private static final Boolean DEFAULT_SEARCH_RESULT_FOR_OR_OPERATOR = false;
	private static final Boolean DEFAULT_SEARCH_RESULT_FOR_AND_OPERATOR = true;	

	/**
	 * desc: keywords joined by "+" must all match, the remaining results are ORed.
	 * @param infixKeywords
	 * @param filteringValues
	 * @return
	 */
	public static boolean isFoundByMultipleKeyword(String infixKeywords, List<String> filteringValues) {
		// A null search string is treated as empty.
		final List<String> keywords = convertFromInfixToPostfix(Optional.ofNullable(infixKeywords).orElse(""));
		final Stack<Boolean> stackResultForEachKeyword = new Stack<>();
		for (String keyword : keywords) {
			evaluateFilterValueByKeyword(keyword, filteringValues, stackResultForEachKeyword);
		}
		// Each entry left on the stack is one OR term.
		return stackResultForEachKeyword.stream()
		.reduce(DEFAULT_SEARCH_RESULT_FOR_OR_OPERATOR, (firstResult, secondResult) ->  firstResult || secondResult);
	}
	
	
	/**
	 * Operands push their match result, and "+" pops the top two results and pushes their AND, so
	 * the postfix order must put both operands before the operator.
	 */
	private static void evaluateFilterValueByKeyword(String keyword, List<String> filteringValues, Stack<Boolean> stackResultForEachKeyword) {
		if(isOperator(keyword)) {
			if(!stackResultForEachKeyword.isEmpty()) {
				final boolean firstResult = stackResultForEachKeyword.pop();
				// When "+" finds only one result on the stack, the missing operand counts as true.
				final boolean secondResult = stackResultForEachKeyword.isEmpty() ? DEFAULT_SEARCH_RESULT_FOR_AND_OPERATOR : 
					stackResultForEachKeyword.pop();
				switch (keyword) {
				case PLUS_OPERATOR:
					stackResultForEachKeyword.push(firstResult && secondResult);
					break;
				default:
					break;
				}
			}
		} else {
			stackResultForEachKeyword.push(isFoundByKeyword(keyword, filteringValues));
		}
	}
	
	/**
	 * True when at least one value contains the keyword, ignoring case; an empty list gives false.
	 */
	private static Boolean isFoundByKeyword(String keyword, List<String> filteringValues) {
		return filteringValues.stream()
		.map((value) -> StringUtils.containsIgnoreCase(value, keyword))
		.reduce(DEFAULT_SEARCH_RESULT_FOR_OR_OPERATOR, (firstResult, secondResult) ->  firstResult || secondResult);
	}
	/**
	 * desc: shunting yard algorithm
	 * @param keywords
	 * @return
	 */
	public static List<String> convertFromInfixToPostfix(String keywords) {
		final List<String> infixKeywordsInput = splitKeywords(keywords);
		final List<String> postfixKeywordsOutput = new ArrayList<>();
		final Stack<String> operatorsStack = new Stack<>();
		// Set after an operator and cleared by the next keyword, so that keyword does not flush
		// the pending operator before it is output.
		boolean isInBinaryOperation = false;
		for (String keyword : infixKeywordsInput) {
			if(!isOperator(keyword)) {
				// A keyword that directly follows another keyword starts a new OR term, so pending
				// operators are emitted first: "a+b c" becomes a b + c.
				handleInCaseBinaryOperation(isInBinaryOperation, operatorsStack, postfixKeywordsOutput);
				isInBinaryOperation = false;
				postfixKeywordsOutput.add(keyword);
			} else {
				isInBinaryOperation = true;
				operatorsStack.push(keyword);
			}
		}
		// Operators still pending after the last keyword go to the end, e.g. "a+b" ends as a b +.
		flushOperatorsStack(operatorsStack, postfixKeywordsOutput);
		return postfixKeywordsOutput;
	}
	
	private static void flushOperatorsStack(Stack<String> operatorsStack, List<String> postfixKeywordsOutput) {
		while(!operatorsStack.isEmpty()) {
			postfixKeywordsOutput.add(operatorsStack.pop());
		}
	}

	private static void handleInCaseBinaryOperation(boolean isInBinaryOperation, Stack<String> operatorsStack, List<String> postfixKeywordsOutput) {
		if(!isInBinaryOperation) {
			while(!operatorsStack.isEmpty()) {
				postfixKeywordsOutput.add(operatorsStack.pop());
			}
		}		
	}
	
	private static boolean isOperator(String keyword) {
		return PLUS_OPERATOR.equals(keyword);
	}
	
//------------------------------------------------------ SPLIT KEYWORDS ------------------------------------------------------------
	
	public static List<String> splitKeywords(String keywords) {
		// Spaces around each "+" make it a token of its own, and plus signs and spaces at either
		// end are stripped, so "+a b+" splits to [a, b]; null gives an empty list.
		return Optional.ofNullable(keywords)
		.map((formatedKeywords) -> formatedKeywords.replaceAll(PLUS_OPERATOR_REGEX," " + PLUS_OPERATOR + " ")) //add space around keyword where there is + operator in keyword
		.map(String::trim) //remove the leading and trailing space
		.map((formatedKeywords) -> formatedKeywords.replaceAll("^[" + PLUS_OPERATOR + "\\s]+|[" + PLUS_OPERATOR + "\\s]+$", "")) //remove the leading and trailing of operator of plus
		.map((formatedKeywords) -> Arrays.asList(formatedKeywords.split(SPACE_REGEX))) // split the keywords into list of keyword
		.orElse(new ArrayList<String>());
	}
	
	
}
