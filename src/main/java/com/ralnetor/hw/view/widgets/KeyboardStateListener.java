package com.ralnetor.hw.view.widgets;

// 输入法键盘状态的监听
public interface KeyboardStateListener {
}
