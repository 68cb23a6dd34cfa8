#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: puts each unpacked AAR's classes on the
# class path, links src/main/res with the AARs' res/ through Debian's aapt into R (for the app
# and every package whose code imports an R) and into the resource APK that Robolectric reads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/aars" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar-res"

res_args=()
mkdir -p "$target/aar-classes"
# Framework attributes the aapt framework knows; newer ones (android:lStar) leave AAR styleables.
fw_attrs="$target/aar-res/framework-attrs.txt"
[ -s "$fw_attrs" ] || aapt dump resources "$framework" | grep -oE 'android:attr/[A-Za-z_0-9]+' | sed 's#android:attr/##' | sort -u > "$fw_attrs"
packages=com.jaltetix.comm_dealer:com.dalnonor.game:com.yj.zbsdk
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar="$target/aars/$name/"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  # AAR classes (and jars it bundles) go where javac, kotlinc and surefire all look.
  stamp="$target/aar-res/$name.unpacked"
  if [ ! -f "$stamp" ]; then
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/aar-classes"
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      rm -rf "$target/aar-res/$name" && cp -r "$aar/res" "$target/aar-res/$name"
      # Debian's aapt wants <item type="id"> where newer AARs write <id>, and no format on
      # the framework's own attributes.
      find "$target/aar-res/$name" -path '*/values*' -name '*.xml' \
        -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      # It also wants an id defined before a layout refers to it: every @id/ reference defines it.
      find "$target/aar-res/$name" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      # A framework attribute newer than that framework leaves the styleable; its R index
      # field is put back after linking.
      for attr in $(grep -rhoE '<attr name="android:[A-Za-z_0-9]+"' "$target/aar-res/$name" | sed -E 's/.*android:([^"]+)"/\1/' | sort -u | comm -23 - "$fw_attrs"); do
        find "$target/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E "s#<attr name=\"android:$attr\"[^>]*/>##g" {} +
        echo "$attr" >> "$target/aar-res/missing-attrs.txt"
      done
    fi
    touch "$stamp"
  fi
  if [ -d "$target/aar-res/$name" ]; then
    res_args+=(-S "$target/aar-res/$name")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

cp -r "$target/aar-classes/." "$target/classes/"

app_res=()
[ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"

# Library code reads S_android_X for a dropped framework attribute X: where the styleable S also
# has the library's own X, that index stands in for it.
if [ -s "$target/aar-res/missing-attrs.txt" ]; then
  for attr in $(sort -u "$target/aar-res/missing-attrs.txt"); do
    grep -rlE "int [A-Za-z_0-9]+_${attr} = [0-9]+;" "$target/generated-sources/r" | xargs -r sed -i -E \
      "s#^([[:space:]]*)public static final int ([A-Za-z_0-9]+)_${attr} = ([0-9]+);#&\n\1public static final int \2_android_${attr} = \3;#"
  done
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.belnelin.ttqw
PROPS
