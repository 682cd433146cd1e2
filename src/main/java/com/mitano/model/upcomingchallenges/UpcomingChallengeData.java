/*
 * Gson-mapped description of one challenge as read from JSON: identifiers, dates kept as raw
 * strings, entry fee and pool figures, join counts, image references, flags and rule texts. It
 * implements Serializable so a whole instance can be written with Java serialization. That also
 * requires every ActualWinningpool object in its list to be serializable, or a
 * NotSerializableException is thrown. The fields carry no logic, and each getter returns what Gson
 * or a setter stored.
 */
package com.mitano.model.upcomingchallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UpcomingChallengeData implements Serializable {
    @SerializedName("challenge_id")
    @Expose
    private Integer challengeId;

    @SerializedName("actual_poolprice")
    @Expose
    private Integer actualPoolprice;

    /**
     * Null unless the JSON carries the key, while a reply with an empty array yields an empty
     * list, so callers need both checks.
     */
    @SerializedName("actual_winningpool")
    @Expose
    private List<ActualWinningpool> actualWinningpool = null;

    @SerializedName("entry_fees")
    @Expose
    private Integer entryFees;

    /**
     * Dates stay as the server's strings with no parsing or format check here, so any date
     * arithmetic needs its own parsing.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    @SerializedName("challenge_name")
    @Expose
    private String challengeName;

    @SerializedName("challenge_desc")
    @Expose
    private String challengeDesc;

    @SerializedName("join_members")
    @Expose
    private Integer joinMembers;

    @SerializedName("spots")
    @Expose
    private Integer spots;

    @SerializedName("challenge_image_preview")
    @Expose
    private String challengeImagePreview;

    @SerializedName("challenge_image_full")
    @Expose
    private String challengeImageFull;

    @SerializedName("challenge_status")
    @Expose
    private Integer challengeStatus;

    @SerializedName("iam_join")
    @Expose
    private Integer iamJoin;

    /**
     * Mapped to the key "challenge_rules", which is distinct from the "ChallengeRules" key on
     * ChallengeRules below; both can arrive in one reply and are stored separately. Gson rejects a
     * class in which two fields share a serialized name, so neither key may be renamed to the
     * other.
     */
    @SerializedName("challenge_rules")
    @Expose
    private String challengeRulesOld;

    /**
     * Defaults to 0 through the initialiser, which runs because Gson builds this class with its
     * no-argument constructor. An absent key keeps 0, but an explicit JSON null overwrites it with
     * null. The same holds for comingsoon, reward, Winners and TotalParticipants.
     */
    @SerializedName("money")
    @Expose
    private Integer money = 0;

    /**
     * Unlike its neighbours it has no default, so a missing key leaves null, and unboxing it to
     * int then throws NullPointerException.
     */
    @SerializedName("visible")
    @Expose
    private Integer visible;


    @SerializedName("comingsoon")
    @Expose
    private Integer comingsoon = 0;

    @SerializedName("reward")
    @Expose
    private Integer reward = 0;

    /**
     * The capitalised field names match their JSON keys; the setters assign them without this.
     * because the lowercase parameter name does not shadow the field.
     */
    @SerializedName("Winners")
    @Expose
    private Integer Winners = 0;

    @SerializedName("TotalParticipants")
    @Expose
    private Integer TotalParticipants = 0;

    public String getChallengeRulesOld() {
        return challengeRulesOld;
    }

    public void setChallengeRulesOld(String challengeRulesOld) {
        this.challengeRulesOld = challengeRulesOld;
    }

    @SerializedName("ChallengeRules")
    @Expose
    private String ChallengeRules;

    /**
     * A String, unlike the Integer point and count fields, so it is kept exactly as the JSON gives
     * it; if the JSON holds a number, Gson stores its text.
     */
    @SerializedName("WinningPoints")
    @Expose
    private String WinningPoints;


    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getVisible() {
        return visible;
    }

    public void setVisible(Integer visible) {
        this.visible = visible;
    }

    public Integer getComingsoon() {
        return comingsoon;
    }

    public void setComingsoon(Integer comingsoon) {
        this.comingsoon = comingsoon;
    }

    public Integer getReward() {
        return reward;
    }

    public void setReward(Integer reward) {
        this.reward = reward;
    }

    public Integer getWinners() {
        return Winners;
    }

    public void setWinners(Integer winners) {
        Winners = winners;
    }

    public Integer getTotalParticipants() {
        return TotalParticipants;
    }

    public void setTotalParticipants(Integer totalParticipants) {
        TotalParticipants = totalParticipants;
    }

    public String getChallengeRules() {
        return ChallengeRules;
    }

    public void setChallengeRules(String challengeRules) {
        ChallengeRules = challengeRules;
    }

    public String getWinningPoints() {
        return WinningPoints;
    }

    public void setWinningPoints(String winningPoints) {
        WinningPoints = winningPoints;
    }

    public Integer getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(Integer challengeId) {
        this.challengeId = challengeId;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public Integer getSpots() {
        return spots;
    }

    public void setSpots(Integer spots) {
        this.spots = spots;
    }

    public Integer getJoinMembers() {
        return joinMembers;
    }

    public void setJoinMembers(Integer joinMembers) {
        this.joinMembers = joinMembers;
    }

    public String getChallengeDesc() {
        return challengeDesc;
    }

    public void setChallengeDesc(String challengeDesc) {
        this.challengeDesc = challengeDesc;
    }

    public Integer getActualPoolprice() {
        return actualPoolprice;
    }

    public void setActualPoolprice(Integer actualPoolprice) {
        this.actualPoolprice = actualPoolprice;
    }

    public List<ActualWinningpool> getActualWinningpool() {
        return actualWinningpool;
    }

    public void setActualWinningpool(List<ActualWinningpool> actualWinningpool) {
        this.actualWinningpool = actualWinningpool;
    }

    public Integer getEntryFees() {
        return entryFees;
    }

    public void setEntryFees(Integer entryFees) {
        this.entryFees = entryFees;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getChallengeImagePreview() {
        return challengeImagePreview;
    }

    public void setChallengeImagePreview(String challengeImagePreview) {
        this.challengeImagePreview = challengeImagePreview;
    }

    public String getChallengeImageFull() {
        return challengeImageFull;
    }

    public void setChallengeImageFull(String challengeImageFull) {
        this.challengeImageFull = challengeImageFull;
    }

    public Integer getChallengeStatus() {
        return challengeStatus;
    }

    public void setChallengeStatus(Integer challengeStatus) {
        this.challengeStatus = challengeStatus;
    }

    public Integer getIamJoin() {
        return iamJoin;
    }

    public void setIamJoin(Integer iamJoin) {
        this.iamJoin = iamJoin;
    }
}
