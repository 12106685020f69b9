/*
 * Holds one jump's type and value, which are fixed at construction; it is Serializable so it can
 * be put into intents and bundles.
 */
package com.zalvaren.shoppingguide.util.intent.global;

import java.io.Serializable;

/**
 * 跳转: 1网页 2商品详情 3抢购 4半价
 */
public class JumpBean implements Serializable {
    private int jump_type;
    private String jump_value;

    public JumpBean(int jump_type, String jump_value) {
        this.jump_type = jump_type;
        this.jump_value = jump_value;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
