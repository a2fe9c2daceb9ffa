package com.hp.printosmobile.presentation.modules.dailyquiz;

import java.io.Serializable;

/**
 * A daily quiz question as the quiz shows it: the statement, whether it is true, the real fact
 * when it is not, and whether the question is skipped.
 */
public class DailyQuizQuestionsViewModel implements Serializable {

    private final Integer questionId;
    private final String question;
    private final Boolean answer;
    private final String realAnswer;
    private final boolean ignore;
    private final String authorName;
    private final String authorCompany;

    public DailyQuizQuestionsViewModel(Integer questionId, String question, Boolean answer, String realAnswer,
                                       Boolean ignore, String authorName, String authorCompany) {
        this.questionId = questionId;
        this.question = question;
        this.answer = answer;
        this.realAnswer = realAnswer;
        this.ignore = ignore != null && ignore;
        this.authorName = authorName;
        this.authorCompany = authorCompany;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Whether the statement is true; a question without an answer counts as true.
     */
    public boolean getAnswer() {
        return answer == null || answer;
    }

    public String getRealAnswer() {
        return realAnswer;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorCompany() {
        return authorCompany;
    }
}
