# Run by Maven before compiling: puts the AARs' classes beside the app's, then has Debian's aapt
# make R (for the app and for each library package) and the resources apk from src/main/res and the
# AARs' res. Robolectric finds the apk and the manifest through test_config.properties.
set -e
cd target
rm -rf aar gen
mkdir -p aar gen classes test-classes/com/android/tools
res="-S ../src/main/res"
packages=""
for f in dependency/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    if [ -d "$d/res" ]; then
        # aapt 1 knows no <id name="..."/>
        [ -f "$d/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/g' "$d/res/values/values.xml"
        res="$res -S $d/res"
    fi
    [ -s "$d/R.txt" ] && packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk $res -J gen -F resources.apk \
    --extra-packages "${packages#:}"
printf 'android_resource_apk=target/resources.apk\nandroid_merged_manifest=src/main/AndroidManifest.xml\n' \
    > test-classes/com/android/tools/test_config.properties
