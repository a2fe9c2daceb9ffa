/*
 * Holds one quiz question as Jackson binds it through getters and setters, skipping unknown
 * properties. Every field is boxed or a reference, so each stays null when the response omits it.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A daily quiz question: a statement that is true or false, the real fact when it is false, and its author.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DailyQuizQuestionsData {
    private Integer questionId;
    private String question;
    /**
     * A boxed Boolean with three states: true, false, or null when absent; a caller unboxing it
     * must handle null.
     */
    private Boolean answer;
    /**
     * A free-text string with no checks here.
     */
    private String realAnswer;
    /**
     * Also a nullable Boolean; nothing in this class acts on it.
     */
    private Boolean ignore;
    private String authorName;
    private String authorCompany;

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Boolean getAnswer() {
        return answer;
    }

    public void setAnswer(Boolean answer) {
        this.answer = answer;
    }

    public String getRealAnswer() {
        return realAnswer;
    }

    public void setRealAnswer(String realAnswer) {
        this.realAnswer = realAnswer;
    }

    public Boolean getIgnore() {
        return ignore;
    }

    public void setIgnore(Boolean ignore) {
        this.ignore = ignore;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorCompany() {
        return authorCompany;
    }

    public void setAuthorCompany(String authorCompany) {
        this.authorCompany = authorCompany;
    }
}
