package com.dj.pad.music.pushpad.dubstep;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each machine a unique color and keeps a map from color to machine, so that the
 * machine drawn at a location of the bitmap can be looked up by the color of that pixel.
 */
public class ColorPicker {

    /**
     * Seed for a small linear congruential generator; stays below 233280 after the first draw.
     */
    long seed = 0;
    private Map<Long, Object> colorMap = new HashMap<>();
    public Bitmap bitmap = null;
    public Canvas canvas = null;
    private void setSeed(long seed) {
        // Zero means "pick one": the clock time is used so each picker starts from a different
        // sequence.
        this.seed = (seed==0) ? System.currentTimeMillis() : seed;
    }
    private double nextRandom() {
        // Example: seed 1234 gives (9301*1234 + 49297) % 233280 = 11,546,731 % 233280 = 114,011,
        // returned as about 0.4887.
        seed = (9301 * this.seed + 49297) % 233280;
        return this.seed / (double)233280;
    }

    public ColorPicker()
    {
        setSeed(0);
    }

    public Object getObjectByColor(int color)
    {
        // Alpha is masked off so a pixel read back from the bitmap matches the 24-bit key stored
        // by assignColor.
        return colorMap.get((long)(color&0x00FFFFFF));
    }

    public Object getObjectAt(Point point)
    {
        // Out-of-bounds points return null; bitmap must be created first or this throws.
        if (point.x >= 0 && point.y >= 0 && point.x < this.bitmap.getWidth() && point.y < this.bitmap.getHeight())
            return getObjectByColor(this.bitmap.getPixel((int)point.x,(int)point.y));
        return null;
    }

    public void reset()
    {
        // A fixed seed makes the colour sequence repeat identically after each reset.
        setSeed(1234);
        colorMap.clear();
    }

    public void createBitmap(int width,int height)
    {
        this.bitmap=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
    }

    public void assignColor(Machine machine,Paint paint)
    {
        // Each channel lies in 0..99, so colours stay dark; two machines drawing the same triple
        // overwrite each other's map entry.
        int red = (int)Math.floor(this.nextRandom()*100);
        int green = (int)Math.floor(this.nextRandom()*100);
        int blue = (int)Math.floor(this.nextRandom()*100);
        // Shift binds looser than plus, so this is ((red<<8)+green)<<8 + blue; e.g. red=1, green=2,
        // blue=3 gives 0x010203.
        this.colorMap.put((long)(((red << 8) + green << 8) + blue),machine);
        paint.setARGB(255,red,green,blue);
        machine.red = red;
        machine.green = green;
        machine.blue = blue;
    }

}
