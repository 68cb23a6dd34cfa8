package com.jaltetix.comm_dealer.dialog;

public class DialogButton {
}
