/*
 * A mutable bean: the no-argument constructor leaves every field null, and each getter returns
 * exactly what its setter last stored, with no checking or conversion.
 */
package com.obvovan.ygs_lys.models;

/**
 * Plain model of one question: its id, the question HTML, five options and the right answer
 * letter, all as received from the server.
 */
public class cstest {

    /**
     * Held as a String like every field here, so a non-numeric id is stored as given and nothing
     * is parsed on set.
     */
    private String id;
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    /**
     * Stored apart from the five options; this class never checks that the letter names one of
     * option1 to option5.
     */
    private String answer;

    public cstest() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getOption5() {
        return option5;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
