/*
 * Runs What.main with no arguments while System.out is redirected, restores it in finally, and
 * expects exactly three lines, each starting with @(#).
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class WhatTest {
	@Test
	public void printsThreeIdentificationLines() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		try {
			What.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		String[] lines = out.toString().split("\\R");
		assertEquals(3, lines.length);
		for (String line : lines)
			assertTrue(line, line.startsWith("@(#)"));
	}
}
