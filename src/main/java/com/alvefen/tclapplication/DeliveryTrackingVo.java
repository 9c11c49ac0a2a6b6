package com.alvefen.tclapplication;

public class DeliveryTrackingVo {
}
