package com.ralnetor.hw;

public final class R {
}
