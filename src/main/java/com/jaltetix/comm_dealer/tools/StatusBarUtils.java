package com.jaltetix.comm_dealer.tools;

public class StatusBarUtils {
}
