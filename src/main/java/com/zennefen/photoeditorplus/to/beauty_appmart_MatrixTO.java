/*
 * Public-field holder of an id, a type, and several integer and double arrays, with two helpers
 * that copy an org.json JSONArray into a primitive int or double array of the same length.
 */
package com.zennefen.photoeditorplus.to;

import org.json.JSONArray;

public class beauty_appmart_MatrixTO {
    public String id;
    public int type;

    public double[] margin;
    public int noi;
    public int row[];

    public int col;
    public int subrows[];
    public int[] signX;
    public int[] signY;
    public int[][] aij;
    public int[][] pij;
    public int[] mirror;

    public double[] rowPercent;

    public double[] colPercent;

    /**
     * optInt turns a missing or non-numeric entry into 0 instead of throwing, so the result always
     * matches the JSON array's length.
     */
    public int[] convertJSONToInt(JSONArray array)
    {
        int[] toReturn = new int[array.length()];

        for(int i =0; i< array.length(); i++)
        {
            toReturn[i] = array.optInt(i);
        }
        return toReturn;
    }
    /**
     * optDouble yields NaN for a missing or non-numeric entry rather than failing.
     */
    public double[] convertJSONToDouble(JSONArray array)
    {
        double[] toReturn = new double[array.length()];

        for(int i =0; i< array.length(); i++)
        {
            toReturn[i] = array.optDouble(i);
        }
        return toReturn;
    }
}
