package com.dorlavo.appleinvest;

public final class R {
}
