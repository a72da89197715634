// Stand-in for the host: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class,
// which SDK 35 lacks, so WallpaperManager.getInstance would fail without it.
package android.app.wallpaper

/**
 * Declares no members; only this package and class name have to resolve.
 */
class WallpaperDescription
