package com.bytedance.msdk.api.reward;

// Stand-in for the GroMore SDK (not rebuilt): the reward a watched video grants.
public class RewardItem {
}
