// Stand-in for MarqueeView's item type (com.sunfusheng.marqueeview): an item that gives the text to scroll.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {

    CharSequence marqueeMessage();
}
