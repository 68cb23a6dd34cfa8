package com.jaltetix.comm_dealer.widget;

public class TitleView {
}
