/*
 * Holds one FAQ question and its answer, set once in the constructor and read through the two
 * getters.
 */
package com.calvenor.guard.common.more.faq;

/**
 * faq item.
 */
public class FaqItem {

	private String question;
	
	private String answer;
	
	public FaqItem(String _question, String _answer) {
		question = _question;
		answer = _answer;
	}

	public String getAnswer() {
		return answer;
	}

	public String getQuestion() {
		return question;
	}
}
