/*
 * Write-only description of a device's product, maker, class, screen, platform, graphics, CPU and
 * memory. It is nested as deviceMetadata inside ReviewInputData and is read back only through Gson
 * serialization, since it has no getters.
 */
package com.renvetra.core.finish.entity;

public class ReviewDeviceMetaData {
    private String productName;
    private String manufacturer;
    private String deviceClass;
    /**
     * The screen sizes, the density, glEsVersion and ramMb are primitive ints, so each defaults to
     * 0 when its setter never runs. A 0 in the JSON therefore cannot be told apart from an unset
     * value.
     */
    private int screenWidthPx;
    private int screenHeightPx;
    private String nativePlatform;
    private int screenDensityDpi;
    /**
     * A single int holds this value. Nothing here checks or converts it, so its encoding is
     * whatever the caller of setGlEsVersion passes.
     */
    private int glEsVersion;
    private String cpuModel;
    private String cpuMake;
    private int ramMb;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public void setScreenWidthPx(int screenWidthPx) {
        this.screenWidthPx = screenWidthPx;
    }

    public void setScreenHeightPx(int screenHeightPx) {
        this.screenHeightPx = screenHeightPx;
    }

    public void setNativePlatform(String nativePlatform) {
        this.nativePlatform = nativePlatform;
    }

    public void setScreenDensityDpi(int screenDensityDpi) {
        this.screenDensityDpi = screenDensityDpi;
    }

    public void setGlEsVersion(int glEsVersion) {
        this.glEsVersion = glEsVersion;
    }

    public void setCpuModel(String cpuModel) {
        this.cpuModel = cpuModel;
    }

    public void setCpuMake(String cpuMake) {
        this.cpuMake = cpuMake;
    }

    public void setRamMb(int ramMb) {
        this.ramMb = ramMb;
    }
}
