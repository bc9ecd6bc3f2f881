package com.dh.paysdk.entities;

/** What a pay result is: the page's answer for the game, or the order given up. */
public enum PayCallBackType {
    PayCallBackGame,
    PayGiveUpOrder
}
