package com.alvefen.tclapplication;

public class HomeLandingVo {
}
