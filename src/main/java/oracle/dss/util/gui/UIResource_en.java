package oracle.dss.util.gui;

/**
 * English UI resources
 * 
 */
public class UIResource_en extends UIResource {}
