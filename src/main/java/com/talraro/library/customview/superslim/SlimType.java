/*
 * A single-value enum; SlimLayoutParams defaults its item type to ITEM.
 */
package com.talraro.library.customview.superslim;

/**
 * Written from its callers: the kind of row a SlimLayoutParams describes. The adapters here give
 * every row, section headers included, the ITEM kind.
 */
public enum SlimType {
    ITEM
}
