package buildinfo;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class carrying the data binding build info for this module.
 */
@BindingBuildInfo
public class BindingMarker {
}
