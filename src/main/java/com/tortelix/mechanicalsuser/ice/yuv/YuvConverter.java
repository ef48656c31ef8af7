/*
 * Converts a frame that holds a full Y plane followed by interleaved chroma pairs into opaque ARGB
 * ints. yuvToArgb walks the frame in 2x2 pixel blocks that share one chroma pair, and
 * yuvPixelToRgb turns each luma value with the centred chroma into a clamped pixel.
 */
package com.tortelix.mechanicalsuser.ice.yuv;

public  class YuvConverter {

    /**
     *
     * @param yuvByData  yuv格式数据
     * @param width  需要转换数据的宽
     * @param height 需要转换数据的高
     * @return Argb 格式数据
     */
    public static int[] yuvToArgb(byte[] yuvByData, int width, int height) {
        // Each block of four pixels reads two chroma bytes, so the input must hold at least len +
        // len/2 bytes.
        int len = width*height;  // 像素总数
        int []rgb = new int[len]; // 每个像素点的argb
        int y1,y2,y3,y4; // yuv的y值,这里取出4个y
        int index=0; //y 索引
        // Offset into the chroma region; it advances by 2 for each block.
        int ui=0;
        while (index < len) {

            // 取4个y
            y1 = yuvByData[index];
            y1 = y1 & 0xff;

            y2 = yuvByData[index + 1];
            y2 = y2 & 0xff;

            y3 = yuvByData[index + width];
            y3 = y3 & 0xff;

            y4 = yuvByData[index + width + 1];
            y4 = y4 & 0xff;

            int uIndex = ui+len;
            // 取一组UV, 4个y共用
            int u = yuvByData[uIndex];
            u = u & 0xff;

            int v = yuvByData[uIndex + 1];
            v = v & 0xff;

            // Centres chroma on zero, so u = v = 128 gives r = g = b = y.
            u = u - 128;
            v = v - 128;

            rgb[index] = yuvPixelToRgb(y1,u,v); // 转换 第一个像素点的argb
            rgb[index + 1] = yuvPixelToRgb(y2,u,v);  // 转换 第二个像素点的argb
            rgb[index + width] = yuvPixelToRgb(y3,u,v);  // 转换 第三个像素点的argb
            rgb[index + width + 1] = yuvPixelToRgb(y4,u,v);  // 转换 第四个像素点的argb

            // 下一横行
            if(index !=0 && (index+2)%width ==0){
                index = index+width;
            }

            index = index+2;
            ui += 2;
        }
        return rgb;
    }

    private static int yuvPixelToRgb(int y, int u, int v){

        int r,g,b;
        r = y+u*1;
        g = y-(int)(u*0.714f+v*0.344f);
        b = y+v*1;
        //....修正处理，不能偏色
        r = r>255?255:(r<0?0:r);
        g = g>255?255:(g<0?0:g);
        b = b>255?255:(b<0?0:b);
        // Sets alpha to 0xff in the top byte, so every pixel is fully opaque.
        return 0xff000000 | (r<<16) | (g<<8) | b;
    }
}
