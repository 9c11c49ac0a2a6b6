package com.alvefen.tclapplication.object.tamara;

import java.util.ArrayList;
import java.util.List;

public class TamaraInitDataResponse {
    private ArrayList<TamaraInitData> data;

    public ArrayList<TamaraInitData> getData() {
        return data;
    }

}
