#!/usr/bin/env bash
# Build step run by the pom (antrun, generate-sources): unpacks the AARs that copy-dependencies
# put in target/aars, unpacks their classes into target/classes, and makes the R classes and
# target/resources.ap_ with Debian's aapt from src/main/res and each AAR's res.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OWN_PACKAGES=com.didi.one.unifylogin.login:com.didi.pay:com.didi.payment.sign:com.didi.sdk.business.assistantwindow:com.didi.sdk.business.audiorecorder:com.didi.sdk.business.modesettings:com.didi.sdk.business.orderselector:com.didi.sdk.business.statedetect:com.didi.sdk.foundation.map:com.didi.sdk.foundation.permission:com.didi.sdk.tools.widgets:com.kf.universal.pay.onecar:com.sdk.address
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar"
res=()
packages=$OWN_PACKAGES
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir="$T/aar/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    packages="$packages:$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I "$FRAMEWORK" -F "$T/resources.ap_" --extra-packages "$packages"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.peltelin.driver
PROPS
