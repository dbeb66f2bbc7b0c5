/*
 * Runs several toolkits on command-line input and prints each result. It covers gzip to Base64 and
 * back, MD5 and SHA-256 of the text's UTF-8 bytes, checking and calculating a formula, and a
 * keyword search over the text. Each of the three arguments is optional and falls back to a
 * default.
 */
package ch.lanreto.xpertgolden.toolkits.example;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import ch.lanreto.xpertgolden.toolkits.compression.XGzip;
import ch.lanreto.xpertgolden.toolkits.encryption.XHashUtils;
import ch.lanreto.xpertgolden.toolkits.math.XMathFormulaUtils;
import ch.lanreto.xpertgolden.toolkits.string.XSearchUtils;

/**
 * Shows a few toolkits on the text, the formula and the keywords given on the command line.
 */
public class XToolkitsExample {

	public static void main(String[] args) throws Exception {
		// The arguments are taken by position as text, formula and keywords, and a missing one
		// takes the default after it.
		final String text = args.length > 0 ? args[0] : "Grüezi, world!";
		final String formula = args.length > 1 ? args[1] : "(1.5+2)*4/3";
		final String keywords = args.length > 2 ? args[2] : "world + grüezi hello";

		final String compressed = XGzip.compress(text);
		System.out.println("text:               " + text);
		System.out.println("gzip as Base64:     " + compressed);
		System.out.println("decompressed:       " + XGzip.decompress(compressed));
		// The text is hashed as UTF-8, so a non-ASCII character such as ü counts as two bytes.
		System.out.println("MD5:                " + XHashUtils.md5(text.getBytes(StandardCharsets.UTF_8)));
		System.out.println("SHA-256:            " + XHashUtils.sha256(text.getBytes(StandardCharsets.UTF_8)));
		System.out.println("formula:            " + formula);
		System.out.println("valid formula:      " + XMathFormulaUtils.isValidMathFormula(formula, "."));
		// The decimal places are passed as text. "2" rounds (1.5+2)*4/3 = 4.666... to 4.67.
		System.out.println("calculated (2 dp):  " + XMathFormulaUtils.calculate(formula, "2"));
		System.out.println("keywords:           " + keywords);
		// The text is wrapped in a one-element list because the search takes a collection of
		// values to look in.
		System.out.println("found in the text:  " + XSearchUtils.isFoundByMultipleKeyword(keywords, Arrays.asList(text)));
	}
}
