/*
 * Holds six package-private String values with public get/set pairs that store and return them
 * unchanged; it extends nothing and is not Serializable.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class HomeBottomItemBean {

    String title;//工程的

    /**
     * Even progress and count values are Strings, so display code can use them as is, while any
     * arithmetic needs parsing first.
     */
    String predictAllProject;
    /**
     * Holds the QR code content as text; the bean does not encode or decode it.
     */
    String qrCodeStr;
    String finished;
    String todayProgress;
    String todayParticipationCar;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPredictAllProject() {
        return predictAllProject;
    }

    public void setPredictAllProject(String predictAllProject) {
        this.predictAllProject = predictAllProject;
    }

    public String getQrCodeStr() {
        return qrCodeStr;
    }

    public void setQrCodeStr(String qrCodeStr) {
        this.qrCodeStr = qrCodeStr;
    }

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public String getTodayProgress() {
        return todayProgress;
    }

    public void setTodayProgress(String todayProgress) {
        this.todayProgress = todayProgress;
    }

    public String getTodayParticipationCar() {
        return todayParticipationCar;
    }

    public void setTodayParticipationCar(String todayParticipationCar) {
        this.todayParticipationCar = todayParticipationCar;
    }
}
