// Stand-in for AwesomeQRCode's (SumiMakito) option.color.Color: the ARGB colours of the code's
// dark modules and of the background.
package com.github.sumimakito.awesomeqr.option.color;

public class Color {
    private int dark = 0xFF000000;
    private int background = 0xFFFFFFFF;

    public int getDark() {
        return dark;
    }

    public void setDark(int dark) {
        this.dark = dark;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
