/*
 * Stand-in for the settings the adx server sends: per slot id its ad type, slot type and
 * waterfall, the backup network lists per source key and the networks not supported.
 */
package com.lannevel.adx.sdk.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSetting {
    public Data data = new Data();

    public static class Data {
        /** Slot settings by slot id. */
        public Map<String, As> as = new HashMap<>();
        /** Backup network names (e.g. "__sdk__ks") by source key. */
        public Map<String, List<String>> bk = new HashMap<>();
        /** Network names this app does not support. */
        public List<String> ns = new ArrayList<>();

        public static class As {
            /** Ad type, e.g. "rw" for reward video. */
            public String t;
            /** Slot type, e.g. 1 for express ads. */
            public int st;
            public Wf wf = new Wf();

            public static class Wf {
                public List<So> so = new ArrayList<>();

                /** One waterfall entry: network id, unit id, sort position, valid time (ms) and cpm. */
                public static class So {
                    private final String id;
                    private final String si;
                    private final int pos;
                    private final long vt;
                    private final String cpm;

                    public So(String id, String si, int pos, long vt, String cpm) {
                        this.id = id;
                        this.si = si;
                        this.pos = pos;
                        this.vt = vt;
                        this.cpm = cpm;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getSi() {
                        return si;
                    }

                    public int getPos() {
                        return pos;
                    }

                    public long getVt() {
                        return vt;
                    }

                    public String getCpm() {
                        return cpm;
                    }
                }
            }
        }
    }
}
