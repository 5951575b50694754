#!/usr/bin/env bash
# Prepares the Android parts of the Maven build (run by exec-maven-plugin at generate-sources):
#  1. copies src/main/java into target/app-src, leaving out the files named in build/left-out.txt;
#  2. unpacks the AARs that maven-dependency-plugin copied into target/aar: classes into a fresh target/classes,
#     res/ into target/aar-unpacked, with the three rewrites aapt 1 needs;
#  3. links src/main/res with the AARs' res against Debian's framework-res.apk (aapt 1), writing R.java for
#     the app, for com.calvenor.guard.common, com.bribeza.base, net.garrimex and every AAR package
#     (androidx.recyclerview keeps the R.java of src/main/java) and target/resources.ap_;
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
own_r_packages="androidx.recyclerview"

# 1. sources
rm -rf "$target/app-src"
mkdir -p "$target/app-src"
( cd "$base/src/main/java"
  find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
    | grep -vxF -f <(grep -v '^[[:space:]]*#' "$base/build/left-out.txt" | sed '/^[[:space:]]*$/d') \
    | xargs -r cp --parents -t "$target/app-src" )

# 2. AARs
# target/classes starts empty each build, so no class of a file now left out lingers there
rm -rf "$target/classes"
mkdir -p "$target/aar-unpacked" "$target/classes"
packages=""
res_args=()
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]*)"\s*\/>/<attr name="$1"\/>/g; s/<attr name="(android:[^"]*)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g'
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
    fi
    touch "$dir/.done"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module
  [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case " $own_r_packages " in *" $pkg "*) ;; *) [ -n "$pkg" ] && packages="$packages:$pkg" ;; esac
done

# 3. resources
mkdir -p "$base/src/main/res" "$base/src/main/assets"
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
extra="com.calvenor.guard.common:com.bribeza.base:net.garrimex$packages"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

# 4. Robolectric's test config
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.calvenor.guard
PROPS
