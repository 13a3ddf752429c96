/*
 * Mutable request record passed from the caller through the loaders to AdInfo. AdInfo copies its
 * slot id, wf_sort, cpm and valid_time at load time, so values set after an ad loads do not reach
 * that ad's AdInfo.
 */
package com.lannevel.union.sdk;

/**
 * One ad request: the caller's slot id, ad count and scene, and what the loaders put on it for
 * the network they ask (unit id, app id, slot type and the waterfall entry's sort, switch, valid
 * time and cpm).
 */
public final class UnionAdSlot {
    private String slotId;
    private String unitId;
    private String appId;
    /**
     * Defaults to 1; several gdt, ks, tt and ssp requests pass it as the number of ads to ask for.
     */
    private int adCount = 1;
    /**
     * TtAdLoader asks for express draw ads only when this is 1; the default 0 gets draw feed ads.
     */
    private int slotType;
    /**
     * Passed to DrawVideoAdImpl by the gdt and ks draw loads.
     */
    private int scene;
    private String wf_sort;
    private String wf_switch;
    /**
     * Copied into AdInfo.validDuration when an ad is built.
     */
    private long valid_time;
    private String cpm;

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getSlotType() {
        return slotType;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getWf_sort() {
        return wf_sort;
    }

    public void setWf_sort(String wf_sort) {
        this.wf_sort = wf_sort;
    }

    public void setWf_switch(String wf_switch) {
        this.wf_switch = wf_switch;
    }

    public long getValid_time() {
        return valid_time;
    }

    public void setValid_time(long valid_time) {
        this.valid_time = valid_time;
    }

    public String getCpm() {
        return cpm;
    }

    public void setCpm(String cpm) {
        this.cpm = cpm;
    }
}
