package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.db.DefaultSdkDatabaseSecretKeyGenerator;
import co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl;
import co.ralbevio.mobile.push.sdk.encryption.DefaultSdkEncryptionProvider;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.Property;

public final class MceSdkConfiguration {
    public enum MessagingService {
        gcm,
        fcm,
        custom
    }

    /**
     * Base url for SDK communications with the remote SDK services.
     */
    @Property
    public String baseUrl = "https://sdk.ibm.xtify.com/3.0";

    /**
     * Application key string
     */
    @Property
    public String appKey = null;

    /**
     * Google project number.
     */
    @Property
    public String senderId = null;

    /**
     * If set to true the SDK will clean up any existing user on the client and re-initialize
     */
    @Property
    public boolean invalidateExistingUser = false;

    /**
     * If set to true the SDK will attempt to automatically re-initialize
     * if not already initialized, stopped, or has expired user token.
     */
    @Property
    public boolean autoReinitialize = true;

    /**
     * Messaging service (gcm, fcm or custom, default: gcm)
     */
    @Property
    public MessagingService messagingService = MessagingService.gcm;

    /**
     * Whether sessions are enabled.
     */
    @Property
    public boolean sessionsEnabled = true;

    /**
     * Integer value representing how long the session timeout should be in minutes.
     */
    @Property
    public int sessionTimeout = 20;

    /**
     * Number of minutes between metric updates. A lower number will result in more current metric information being sent to the backend services but at the cost of increased bandwidth
     */
    @Property
    public int metricTimeInterval = 3;

    /**
     * Controls whether notifications are grouped by their attribution; off by default.
     */
    @Property
    public boolean groupNotificationsByAttribution = false;


    /**
     * Set the logging level for sdk file and console logs
     */
    @Property
    public Logger.LogLevel logLevel = Logger.LogLevel.error;

    /**
     * Enable a sdk file logging
     */
    @Property
    public boolean logFile = false;

    /**
     * The number of iterations to store for rotating log files
     * This determines how many historical sets of logs will be saved
     */
    @Property
    public int logIterations = 1;

    /**
     * The duration of a single log (in hours)
     */
    @Property
    public int logIterationDurationInHours = 0;

    /**
     * The number of lines to buffer until flushing to disk
     */
    @Property
    public int logBufferSize = 10;

    /**
     * Set to true to allow the SDK to cache images in memory.
     */
    @Property
    public boolean useInMemoryImageCache = true;

    /**
     * Set to true to allow the SDK to cache images on the file system.
     */
    @Property
    public boolean useFileImageCache = true;

    /**
     * The capacity, in MB, of the in-memory image cache.
     */
    @Property
    public int inMemoryImageCacheCapacityInMB = 20;

    /**
     * The capacity, in MB, of the file system image cache.
     */
    @Property
    public int fileImageCacheCapacityInMB = 100;

    /**
     * Max number of wakelocks to allocate per hour
     */
    @Property
    public long maxWakeLocksPerHour = 60;

    /**
     * Set to false to disable auto-initialization when app is loaded.
     */
    @Property
    public boolean autoInitialize = true;

    /**
     * Set the inbox implementation class
     */
    @Property
    public String inboxControlImpl = "";

    @Property
    public LocationConfiguration locationConfiguration = new LocationConfiguration();

    @Property
    public DatabaseConfiguration databaseConfiguration = new DatabaseConfiguration();

    /**
     * Leaves every field at its declared default, including a null appKey and senderId.
     */
    public MceSdkConfiguration() {

    }

    public MceSdkConfiguration(String appKey, String senderId) {
        this.appKey = appKey;
        this.senderId = senderId;
    }

    public MessagingService getMessagingService() {
        return messagingService;
    }

    public void setMessagingService(MessagingService messagingService) {
        this.messagingService = messagingService;
    }

    /**
     * Set the endpoint used for REST service calls in the SDK
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    /**
     * Get the endpoint used for REST service calls in the SDK
     */
    public String getBaseUrl() {
        return baseUrl;
    }


    /**
     * Application key string.
     */
    public String getAppKey() {
        return appKey;
    }


    /**
     * The google cloud messaging sender id
     */
    public String getSenderId() {
        return senderId;
    }

    /**
     * If true the SDK will clean up any existing user on the client and re-initialize.
     */
    public boolean isInvalidateExistingUser() {
        return invalidateExistingUser;
    }

    /**
     * If set to true the SDK will clean up any existing user on the client and re-initialize
     * during initialization.
     */
    public void setInvalidateExistingUser(boolean invalidateExistingUser) {
        this.invalidateExistingUser = invalidateExistingUser;
    }

    /**
     * If set to true the SDK will attempt to automatically re-initialize
     * if not already initialized, stopped, or has expired user token.
     */
    public boolean isAutoReinitialize() {
        return autoReinitialize;
    }

    /**
     * If set to true the SDK will attempt to automatically re-initialize
     * if not already initialized, stopped, or has expired user token.
     */
    public void setAutoReinitialize(boolean autoReinitialize) {
        this.autoReinitialize = autoReinitialize;
    }

    /**
     * Returns whether sessions are enabled or not.
     *
     * @return Value of sessionsEnabled
     */
    public boolean isSessionsEnabled() {
        return this.sessionsEnabled;
    }

    /**
     * Set sessions enables flag to enabled or disabled.
     */
    public void setSessionsEnabled(boolean sessionsEnabled) {
        this.sessionsEnabled = sessionsEnabled;
    }

    /**
     * Return session timeout in minutes.
     *
     * @return Value of sessionTimeout
     */
    public int getSessionTimeout() {
        return this.sessionTimeout;
    }

    public long getSessionTimeoutInMillis() {
        // The 60L makes the multiplication long, so large minute values do not overflow int; for
        // example, 20 minutes gives 1200000 ms.
        return 60L * 1000L * sessionTimeout;
    }

    /**
     * Set the session timeout in minutes.
     */
    public void setSessionTimeout(int sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }


    /**
     * Returns metric interval in minutes
     */
    public int getMetricTimeInterval() {
        return metricTimeInterval;
    }

    public long getMetricTimeIntervalInMillis() {
        // Computed in long arithmetic; the default of 3 minutes gives 180000 ms.
        return 60L * 1000L * metricTimeInterval;
    }

    /**
     * Set the metric time interval in minutes
     */
    public void setMetricTimeInterval(int metricTimeInterval) {
        this.metricTimeInterval = metricTimeInterval;
    }

    /**
     * Whether notifications are grouped by attribution.
     */
    public boolean isGroupNotificationsByAttribution() {
        return groupNotificationsByAttribution;
    }

    /**
     * Whether notifications are grouped by attribution.
     */
    public void setGroupNotificationsByAttribution(boolean groupNotificationsByAttribution) {
        this.groupNotificationsByAttribution = groupNotificationsByAttribution;
    }


    /**
     * Get the sdk log threshold level
     */
    public Logger.LogLevel getLogLevel() {
        return logLevel;
    }

    /**
     * Set the sdk log threshold level
     */
    public void setLogLevel(Logger.LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Whether log should save to file
     */
    public boolean isLogFile() {
        return logFile;
    }

    /**
     * Whether log should save to file
     */
    public void setLogFile(boolean logFile) {
        this.logFile = logFile;
    }

    /**
     * Get the number of iterations for rotating logs
     */
    public int getLogIterations() {
        return logIterations;
    }

    /**
     * Set the number of iterations for rotating logs
     */
    public void setLogIterations(int logIterations) {
        this.logIterations = logIterations;
    }

    /**
     * Get the duration of a single log (in hours)
     */
    public int getLogIterationDurationInHours() {
        return logIterationDurationInHours;
    }

    /**
     * Set the duration of a single log (in hours)
     */
    public void setLogIterationDurationInHours(int logIterationDurationInHours) {
        this.logIterationDurationInHours = logIterationDurationInHours;
    }

    /**
     * Returns the number of lines to buffer until flushing to disk
     */
    public int getLogBufferSize() {
        return logBufferSize;
    }

    /**
     * Set the number of lines to buffer until flushing to disk. Minimum value is 1.
     */
    public void setLogBufferSize(int logBufferSize) {
        // Values below 1 are raised to 1, so 0 or a negative size becomes a one-line buffer.
        this.logBufferSize = Math.max(1, logBufferSize);
    }

    /**
     * Returns whether an in-memory image cache should be used.
     */
    public boolean isUseInMemoryImageCache() {
        return useInMemoryImageCache;
    }

    /**
     * Set to true to allow the SDK to cache images in memory.
     */
    public void setUseInMemoryImageCache(boolean useInMemoryImageCache) {
        this.useInMemoryImageCache = useInMemoryImageCache;
    }

    /**
     * Returns whether a file system image cache should be used.
     */
    public boolean isUseFileImageCache() {
        return useFileImageCache;
    }

    /**
     * Set to true to allow the SDK to cache images on the file system.
     */
    public void setUseFileImageCache(boolean useFileImageCache) {
        this.useFileImageCache = useFileImageCache;
    }

    /**
     * The capacity, in MB, of the in-memory image cache.
     */
    public int getInMemoryImageCacheCapacityInMB() {
        return inMemoryImageCacheCapacityInMB;
    }

    /**
     * The capacity, in MB, of the in-memory image cache.
     */
    public void setInMemoryImageCacheCapacityInMB(int inMemoryImageCacheCapacityInMB) {
        this.inMemoryImageCacheCapacityInMB = inMemoryImageCacheCapacityInMB;
    }

    /**
     * The capacity, in MB, of the file system image cache.
     */
    public int getFileImageCacheCapacityInMB() {
        return fileImageCacheCapacityInMB;
    }

    /**
     * The capacity, in MB, of the file system image cache.
     */
    public void setFileImageCacheCapacityInMB(int fileImageCacheCapacityInMB) {
        this.fileImageCacheCapacityInMB = fileImageCacheCapacityInMB;
    }

    /**
     * Max number of wakelocks to allocate per hour
     */
    public long getMaxWakeLocksPerHour() {
        return maxWakeLocksPerHour;
    }

    /**
     * Max number of wakelocks to allocate per hour
     */
    public void setMaxWakeLocksPerHour(long maxWakeLocksPerHour) {
        this.maxWakeLocksPerHour = maxWakeLocksPerHour;
    }


    /**
     * Returns whether to auto-initialize when app is loaded
     */
    public boolean isAutoInitialize() {
        return autoInitialize;
    }

    /**
     * Set to false to disable auto-initialization when app is loaded.
     */
    public void setAutoInitialize(boolean autoInitialize) {
        this.autoInitialize = autoInitialize;
    }

    /**
     * Holds a class name as a string and defaults to empty.
     */
    public String getInboxControlImpl() {
        return inboxControlImpl;
    }

    public void setInboxControlImpl(String inboxControlImpl) {
        this.inboxControlImpl = inboxControlImpl;
    }

    /**
     * @return location settings configuration
     */
    public LocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    /**
     * @return database configuration
     */
    public DatabaseConfiguration getDatabaseConfiguration() {
        return databaseConfiguration;
    }


    /**
     * The output includes appKey and senderId as they are.
     */
    @Override
    public String toString() {
        return "MceSdkConfiguration{" +
                "baseUrl='" + baseUrl + '\'' +
                ", appKey='" + appKey + '\'' +
                ", senderId='" + senderId + '\'' +
                ", invalidateExistingUser=" + invalidateExistingUser +
                ", autoReinitialize=" + autoReinitialize +
                ", messagingService=" + messagingService +
                ", sessionsEnabled=" + sessionsEnabled +
                ", sessionTimeout=" + sessionTimeout +
                ", metricTimeInterval=" + metricTimeInterval +
                ", groupNotificationsByAttribution=" + groupNotificationsByAttribution +
                ", logLevel=" + logLevel +
                ", logFile=" + logFile +
                ", logIterations=" + logIterations +
                ", logIterationDurationInHours=" + logIterationDurationInHours +
                ", logBufferSize=" + logBufferSize +
                ", useInMemoryImageCache=" + useInMemoryImageCache +
                ", useFileImageCache=" + useFileImageCache +
                ", inMemoryImageCacheCapacityInMB=" + inMemoryImageCacheCapacityInMB +
                ", fileImageCacheCapacityInMB=" + fileImageCacheCapacityInMB +
                ", locationConfiguration=" + locationConfiguration +
                ", databaseConfiguration=" + databaseConfiguration +
                '}';
    }


    /**
     * Location configuration parameters.
     */
    public static final class LocationConfiguration {

        @Property
        public RequestConfiguration requestConfiguration = new RequestConfiguration();

        @Property
        public SyncConfiguration syncConfiguration = new SyncConfiguration();

        @Property
        public IBeaconConfiguration iBeaconConfiguration = new IBeaconConfiguration();

        public SyncConfiguration getSyncConfiguration() {
            return syncConfiguration;
        }

        public RequestConfiguration getRequestConfiguration() {
            return requestConfiguration;
        }

        public IBeaconConfiguration getiBeaconConfiguration() {
            return iBeaconConfiguration;
        }

        @Override
        public String toString() {
            // No ", " separator is written before syncConfiguration, so the two entries run
            // together in the output.
            return "LocationConfiguration{" +
                    "requestConfiguration=" + requestConfiguration + 
                    "syncConfiguration=" + syncConfiguration +
                    ", iBeaconConfiguration=" + iBeaconConfiguration +
                    '}';
        }

        /**
         * Sync settings, with times in seconds and distances in meters; each setter clamps its
         * value to a minimum.
         */
        public static final class SyncConfiguration {

            /**
             * How often to perform sync in seconds.
             */
            @Property
            public int syncInterval = 15 * 60;

            /**
             * Radius in meters, measured from a location coordinate that is used to include
             * nearby geofence regions to the sdk syncing area. Defaults to 100 KM.
             */
            @Property
            public int syncRadius = 100 * 1000;

            /**
             * Radius in meters, measured from device location that that is used API to sync
             * location data. Defaults to 2 KM.
             */
            @Property
            public int locationSearchRadius = 2 * 1000;

            /**
             * Frequency to check if the device has moved enough distance to require data update.
             * Defaults to 5 minutes.
             */
            @Property
            public int locationResponsiveness = 5 * 60;

            /**
             * Minimum number of locations required before syncing. Useful on applications that want
             * to have multiple geofence areas per sync pass. Defaults to 1.
             */
            @Property
            public int minLocationsForSearch = 1;

            /**
             * Maximum number of locations to used for syncing. A smaller number of locations per sync
             * reduces the possibility or hitting geofence limits on the mobile OS. Defaults to 10.
             */
            @Property
            public int maxLocationsForSearch = 10;

            public int getSyncInterval() {
                return syncInterval;
            }

            public long getSyncIntervalInMillis() {
                // Seconds are converted to milliseconds in long arithmetic; 900 gives 900000.
                return 1000L * syncInterval;
            }

            /**
             * Frequency in seconds to perform sync. Minimum value is 300 seconds (5 minutes).
             */
            public void setSyncInterval(int syncInterval) {
                // Any value below 300 is raised to 300, so the sync interval is never under 5
                // minutes when set through this method.
                this.syncInterval = Math.max(300, syncInterval);
            }

            public int getSyncRadius() {
                return syncRadius;
            }

            /**
             * Radius in meters, measured from a location coordinate that is used to include
             * nearby geofence regions to the sdk syncing area. Defaults to 100 KM. Minimum value is 100.
             */
            public void setSyncRadius(int syncRadius) {
                // Any value below 100 is raised to 100 meters; the default of 100 * 1000 is 100
                // km.
                this.syncRadius = Math.max(100, syncRadius);
            }

            public int getLocationResponsiveness() {
                return locationResponsiveness;
            }

            public long getLocationResponsivenessInMillis() {
                // Seconds are converted to milliseconds; the default of 300 gives 300000.
                return locationResponsiveness * 1000L;
            }

            /**
             * Frequency in seconds to check if the device has moved enough distance to require data
             * update. Defaults to 5 minutes. Minimum value is 1.
             */
            public void setLocationResponsiveness(int locationResponsiveness) {
                this.locationResponsiveness = Math.max(1,locationResponsiveness);
            }

            public int getMinLocationsForSearch() {
                return minLocationsForSearch;
            }

            /**
             * Minimum number of locations required before syncing. Useful on applications that want
             * to have multiple geofence areas per sync pass. Defaults to 1.
             */
            public void setMinLocationsForSearch(int minLocationsForSearch) {
                // These setters clamp each bound on its own and do not check that min is at most
                // max, so setting min above max is accepted.
                this.minLocationsForSearch = Math.max(1, minLocationsForSearch);
            }

            public int getMaxLocationsForSearch() {
                return maxLocationsForSearch;
            }

            /**
             * Maximum number of locations to used for syncing. A smaller number of locations per sync
             * reduces the possibility or hitting geofence limits on the mobile OS. Defaults to 10.
             * Minimum value is 1.
             */
            public void setMaxLocationsForSearch(int maxLocationsForSearch) {
                this.maxLocationsForSearch = Math.max(1, maxLocationsForSearch);
            }

            public int getLocationSearchRadius() {
                return locationSearchRadius;
            }

            /**
             * Radius in meters, measured from device location that that is used API to sync
             * location data. Defaults to 2 KM. Minimum value is 1.
             */
            public void setLocationSearchRadius(int locationSearchRadius) {
                this.locationSearchRadius = Math.max(1, locationSearchRadius);
            }

            @Override
            public String toString() {
                return "SyncConfiguration{" +
                        "syncInterval=" + syncInterval +
                        ", syncRadius=" + syncRadius +
                        ", locationSearchRadius=" + locationSearchRadius +
                        ", locationResponsiveness=" + locationResponsiveness +
                        ", minLocationsForSearch=" + minLocationsForSearch +
                        ", maxLocationsForSearch=" + maxLocationsForSearch +
                        '}';
            }
        }

        /**
         * iBeacon scanning configuration parameters.
         */
        public static final class IBeaconConfiguration {

            /**
             * Null by default; no UUID is set.
             */
            @Property
            public String uuid = null;

            /**
             * How long to scan for beacons in foreground, in seconds.
             */
            @Property
            public int beaconForegroundScanDuration = 5;

            /**
             * How often to scan for beacons in foreground, in seconds.
             */
            @Property
            public int beaconForegroundScanInterval = 30;

            /**
             * How long to scan for beacons in background, in seconds.
             */
            @Property
            public int beaconBackgroundScanDuration = 30;

            /**
             * How often to scan for beacons in background, in seconds.
             */
            @Property
            public int beaconBackgroundScanInterval = 300;

            public String getUuid() {
                return uuid;
            }

            /**
             * Set the iBeacon UUID.
             */
            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public int getBeaconForegroundScanDuration() {
                return beaconForegroundScanDuration;
            }

            /**
             * How long to scan for beacons in foreground, in seconds. Defaults to 5 seconds. Minimum value is 1.
             */
            public void setBeaconForegroundScanDuration(int beaconForegroundScanDuration) {
                // Each beacon setter raises values below 1 to 1 second and does not compare a
                // scan's duration with its interval.
                this.beaconForegroundScanDuration = Math.max(1,beaconForegroundScanDuration);
            }

            public int getBeaconForegroundScanInterval() {
                return beaconForegroundScanInterval;
            }

            /**
             * How often to scan for beacons in foreground, in seconds. Defaults to 30 seconds. Minimum value is 1.
             */
            public void setBeaconForegroundScanInterval(int beaconForegroundScanInterval) {
                this.beaconForegroundScanInterval = Math.max(1,beaconForegroundScanInterval);
            }

            public int getBeaconBackgroundScanDuration() {
                return beaconBackgroundScanDuration;
            }

            /**
             * How long to scan for beacons in background, in seconds. Defaults to 30 seconds. Minimum value is 1.
             */
            public void setBeaconBackgroundScanDuration(int beaconBackgroundScanDuration) {
                this.beaconBackgroundScanDuration = Math.max(1,beaconBackgroundScanDuration);
            }

            public int getBeaconBackgroundScanInterval() {
                return beaconBackgroundScanInterval;
            }

            /**
             * How often to scan for beacons in background, in seconds. Defaults to 300 seconds (5 minutes). Minimum value is 1.
             */
            public void setBeaconBackgroundScanInterval(int beaconBackgroundScanInterval) {
                this.beaconBackgroundScanInterval = Math.max(1,beaconBackgroundScanInterval);
            }

            @Override
            public String toString() {
                return "IBeaconConfiguration{" +
                        "uuid='" + uuid + '\'' +
                        ", beaconForegroundScanDuration=" + beaconForegroundScanDuration +
                        ", beaconForegroundScanInterval=" + beaconForegroundScanInterval +
                        ", beaconBackgroundScanDuration=" + beaconBackgroundScanDuration +
                        ", beaconBackgroundScanInterval=" + beaconBackgroundScanInterval +
                        '}';
            }
        }

        /**
         * Location request configuration
         */
        public static final class RequestConfiguration {

            /**
             * Values taken as given, with no clamping; the interval fields look to be milliseconds
             * given their size, and -1 is the priority default.
             */
            @Property
            public long interval = 5000;

            @Property
            public long fastestInterval = 1000;

            @Property
            public int smallestDisplacement = 100;

            @Property
            public int priority = -1;


            public long getInterval() {
                return interval;
            }

            public void setInterval(long interval) {
                this.interval = interval;
            }

            public long getFastestInterval() {
                return fastestInterval;
            }

            public void setFastestInterval(long fastestInterval) {
                this.fastestInterval = fastestInterval;
            }

            public int getSmallestDisplacement() {
                return smallestDisplacement;
            }

            public void setSmallestDisplacement(int smallestDisplacement) {
                this.smallestDisplacement = smallestDisplacement;
            }

            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            @Override
            public String toString() {
                return "RequestConfiguration{" +
                        "interval=" + interval +
                        ", fastestInterval=" + fastestInterval +
                        ", smallestDisplacement=" + smallestDisplacement +
                        ", priority=" + priority +
                        '}';
            }
        }
    }

    /**
     * Database configuration parameters.
     */
    public static class DatabaseConfiguration {

        /**
         * Implementation and helper classes are given by fully qualified name, with the SDK's
         * default classes as the defaults.
         */
        @Property
        public String databaseImplClassName = AndroidDatabaseImpl.class.getName();

        @Property
        public boolean encrypted = false;

        @Property
        public String encryptionProviderClassName = DefaultSdkEncryptionProvider.class.getName();

        @Property
        public String keyGeneratorClassName = DefaultSdkDatabaseSecretKeyGenerator.class.getName();

        /**
         * Stored as given, with no minimum enforced.
         */
        @Property
        public int keyRotationIntervalInDays = 30;

        public String getDatabaseImplClassName() {
            return databaseImplClassName;
        }

        public void setDatabaseImplClassName(String databaseImplClassName) {
            this.databaseImplClassName = databaseImplClassName;
        }

        public boolean isEncrypted() {
            return encrypted;
        }

        public void setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
        }

        public String getEncryptionProviderClassName() {
            return encryptionProviderClassName;
        }

        public void setEncryptionProviderClassName(String encryptionProviderClassName) {
            this.encryptionProviderClassName = encryptionProviderClassName;
        }

        public String getKeyGeneratorClassName() {
            return keyGeneratorClassName;
        }

        public void setKeyGeneratorClassName(String keyGeneratorClassName) {
            this.keyGeneratorClassName = keyGeneratorClassName;
        }

        public int getKeyRotationIntervalInDays() {
            return keyRotationIntervalInDays;
        }

        public void setKeyRotationIntervalInDays(int keyRotationIntervalInDays) {
            this.keyRotationIntervalInDays = keyRotationIntervalInDays;
        }

        @Override
        public String toString() {
            return "DatabaseConfiguration{" +
                    "databaseImplClassName='" + databaseImplClassName + '\'' +
                    ", encrypted=" + encrypted +
                    ", encryptionProviderClassName='" + encryptionProviderClassName + '\'' +
                    ", keyGeneratorClassName='" + keyGeneratorClassName + '\'' +
                    ", keyRotationIntervalInDays=" + keyRotationIntervalInDays +
                    '}';
        }
    }
}
