/*
 * Holds an error code, an error message and a nested result with one double score.
 */
package com.cyratra.longhomeforuser.model;

public class FaceMatchBean {

    private int error_code;
    private String error_msg;
    /**
     * Stays null unless filled, so check it before calling getScore.
     */
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private double score;

        public double getScore() {
            return score;
        }
    }
}
