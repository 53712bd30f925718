package com.bytedance.msdk.api.v2.slot;

// Stand-in for the GroMore SDK (not rebuilt): the Baidu and GDT networks' slot options, which it does not use.
public class GMAdOptionUtil {
    public static Option.Builder getGMAdSlotBaiduOption() {
        return new Option.Builder();
    }

    public static Option.Builder getGMAdSlotGDTOption() {
        return new Option.Builder();
    }

    public static class Option {
        public static class Builder {
            public Option build() {
                return new Option();
            }
        }
    }
}
