package com.veltanor.lockwechat.mini.settings;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MiuiChecker {

    private final String miuiVersionCodeProp = "ro.miui.ui.version.code";
    private final String miuiVersionNameProp = "ro.miui.ui.version.name";
    private final String miuiStorageProp = "ro.miui.internal.storage";
    private boolean miuiDetected = false;

	private static MiuiChecker instance;

	public static MiuiChecker getInstance() {
		if (instance == null) {
			instance = new MiuiChecker();
		}

		return instance;
	}

    public boolean checkMiui() {
        try {
            BuildProp props = BuildProp.load();

            miuiDetected = props.getPropertyOrDefault(miuiVersionCodeProp, null) != null ||
                    props.getPropertyOrDefault(miuiVersionNameProp, null) != null ||
                    props.getPropertyOrDefault(miuiStorageProp, null) != null;

            return miuiDetected;
        } catch (IOException e) {
            return miuiDetected;
        }
    }

    public boolean isMiui() {
        return miuiDetected;
    }

    public static class BuildProp {
        private final Properties props;

        private BuildProp() throws IOException {
            props = new Properties();
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                props.load(in);
            }
        }

        public boolean containsKey(final Object key) {
            return props.containsKey(key);
        }

        public boolean containsValue(final Object value) {
            return props.containsValue(value);
        }

        public Set<Map.Entry<Object, Object>> entries() {
            return props.entrySet();
        }

        public String getProperty(final String name) {
            return props.getProperty(name);
        }

        public String getPropertyOrDefault(final String name, final String defaultValue) {
            return props.getProperty(name, defaultValue);
        }

        public boolean isEmpty() {
            return props.isEmpty();
        }

        public Enumeration<Object> keys() {
            return props.keys();
        }

        public Set<Object> keySet() {
            return props.keySet();
        }

        public int size() {
            return props.size();
        }

        public Collection<Object> values() {
            return props.values();
        }

        public static BuildProp load() throws IOException {
            return new BuildProp();
        }
    }
}
