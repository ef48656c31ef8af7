/*
 * Holds a recognition result as plain mutable fields: a log_id string plus one Words_resultEntity
 * carrying a number, a color, a list of integer x/y points and a list of Double probabilities.
 * Nothing is validated or defaulted, so each object getter returns null until its setter has run.
 */
package com.tortelix.mechanicalsuser.core.data.bean.test;

import java.util.List;

public class BaiduScanCarBean {

    private String log_id;
    private Words_resultEntity words_result;

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setWords_result(Words_resultEntity words_result) {
        this.words_result = words_result;
    }

    public String getLog_id() {
        return log_id;
    }

    public Words_resultEntity getWords_result() {
        return words_result;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * BaiduScanCarBean and can only be built through one, e.g. outer.new Words_resultEntity().
     */
    public class Words_resultEntity {

        private String number;
        private String color;
        private List<Vertexes_locationEntity> vertexes_location;
        private List<Double> probability;

        public void setNumber(String number) {
            this.number = number;
        }

        public void setVertexes_location(List<Vertexes_locationEntity> vertexes_location) {
            this.vertexes_location = vertexes_location;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setProbability(List<Double> probability) {
            this.probability = probability;
        }

        public String getNumber() {
            return number;
        }

        public List<Vertexes_locationEntity> getVertexes_location() {
            return vertexes_location;
        }

        public String getColor() {
            return color;
        }

        public List<Double> getProbability() {
            return probability;
        }

        /**
         * Also non-static, so a point needs an enclosing Words_resultEntity; x and y stay 0 until
         * set.
         */
        public class Vertexes_locationEntity {

            private int x;
            private int y;

            public void setX(int x) {
                this.x = x;
            }

            public void setY(int y) {
                this.y = y;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }
        }
    }
}
